/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package com.lannorel.musicsync;

public class DataBindingInfo {}
