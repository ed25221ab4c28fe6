package cn.zero.android.common.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for cn.zero.android.common's PermissionSuccess: a small working replacement of the
 * library's annotation written from its callers. It marks the method (often private) to invoke
 * once every permission asked for with {@code requestPermissions(requestCode, ...)} is granted;
 * the code given there must equal {@link #requestCode()}. It is kept at run time so the base
 * screens can find the method by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface PermissionSuccess {

    int requestCode();
}
