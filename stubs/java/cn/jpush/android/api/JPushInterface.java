// Stand-in for the JPush push service (cn.jpush.android.api.JPushInterface): no push server here;
// the alias and a locally generated, stable registration id (made at init) are kept in SharedPreferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Ids are the first 19 hex digits of a random UUID; setAlias only saves alias and sequence,
 * without JPush's result callback.
 */
public class JPushInterface {

    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    private static final String KEY_ALIAS_SEQUENCE = "alias_sequence";

    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static void setAlias(Context context, int sequence, String alias) {
        prefs(context).edit()
                .putString(KEY_ALIAS, alias)
                .putInt(KEY_ALIAS_SEQUENCE, sequence)
                .apply();
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences prefs = prefs(context);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
