/*
 * Boxed Integer lock modes; compare them with equals, since 1001 and 1002 lie outside Integer's
 * cached range.
 */
package com.selranor.catdesktoppet.constants;

public class LockType {
    public final static Integer LOCK_FREE = 1001;
    public final static Integer LOCK_VIDEO = 1002;
}
