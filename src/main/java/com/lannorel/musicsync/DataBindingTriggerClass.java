/*
 * Declares an empty public class with no fields or methods.
 */
package com.lannorel.musicsync;

public class DataBindingTriggerClass {
}
