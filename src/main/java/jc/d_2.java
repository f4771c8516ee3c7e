package jc;

/** One place of a places-lookup result (an item of the result buffer). */
public interface d_2 {
}
