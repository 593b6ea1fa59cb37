/*
 * An empty class that declares no fields or methods.
 */
package com.melrazo.benjohnson.tootootandroid.api;

public class ApiBase {
}
