/*
 * Stand-in for Firebase Realtime Database's client (com.google.firebase:firebase-database), which is
 * not served here. Marks a class whose extra keys are skipped when a record is mapped onto it.
 */
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
