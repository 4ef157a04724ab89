/*
 * Declares an empty type with no fields, constructors or methods of its own.
 */
package com.lt.jbbx.entity.event;

public class UpDyMessageEvent2 {
}
