/*
 * Key strings for SharedPreferences entries; each key equals its own field name.
 */
package com.selranor.catdesktoppet.constants;

public class SharedPrefencesConstant {
    public static String OPEN_AUDIO = "OPEN_AUDIO";
    public static String KEEP_FIRE = "KEEP_FIRE";
}
