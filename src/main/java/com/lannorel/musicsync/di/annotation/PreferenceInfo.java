/*
 * Runtime-retained qualifier that separates its annotated bindings from same-typed unqualified
 * ones.
 */
package com.lannorel.musicsync.di.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface PreferenceInfo {
}
