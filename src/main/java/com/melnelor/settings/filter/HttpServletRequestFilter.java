package com.melnelor.settings.filter;

/**
 * Holds no members and implements no interface.
 */
public class HttpServletRequestFilter{
}
