/*
 * Declares a utility class with no fields or methods.
 */
package com.syletro.ttv.utils;

public class ExceptionUtils {
}
