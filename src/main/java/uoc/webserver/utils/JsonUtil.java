/*
 * Declares a class with no fields or methods.
 */
package uoc.webserver.utils;

public class JsonUtil {

}
