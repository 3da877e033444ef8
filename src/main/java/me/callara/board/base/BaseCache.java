package me.callara.board.base;

/**
 * Base of the cached server tables (GameDB).
 */
public class BaseCache {
}
