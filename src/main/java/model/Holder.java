/*
 * Declares an empty public class in the model package, holding no state.
 */
package model;

public class Holder {
}
