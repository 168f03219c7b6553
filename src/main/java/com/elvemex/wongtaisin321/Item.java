package com.elvemex.wongtaisin321;

/**
 * A row of the lot list.
 */
public interface Item {
}
