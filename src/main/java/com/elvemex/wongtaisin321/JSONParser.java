package com.elvemex.wongtaisin321;

/**
 * Held by MainActivity; nothing in the app parses JSON yet.
 */
public class JSONParser {
}
