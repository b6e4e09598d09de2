/*
 * Empty final class with no fields, methods or Gson adapter behavior.
 */
package com.obletix.data.remote.adapters;

public final class BooleanTypeAdapter {}
