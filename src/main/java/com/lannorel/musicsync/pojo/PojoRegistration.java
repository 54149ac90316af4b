package com.lannorel.musicsync.pojo;

/**
 * Answer of the registration call.
 */
public class PojoRegistration {
}
