/*
 * Maps a string error code to a small int: 600015 gives 3, 700000 gives 1, 700001 gives 2, and
 * every other code, listed or not, gives 0.
 */
package com.lt.jbbx.utils;

public class YjdlError {
    public static int getError(String error) {
        int er = 0;
        // A null error throws NullPointerException, as any switch on a null String does.
        switch (error) {
            case "600017":
            case "600013":
            case "600004":
            case "600007":
            case "600008":
            case "600009":
            case "600002":
            case "600021":
            case "600011":
            case "600010":
            case "600025":
                er = 0;
                break;


            case "600015":
                er = 3;
                break;

            case "700000":
                er = 1;
                break;
            case "700001":
                er = 2;
                break;

        }
        return er;
    }

}
