/*
 * An empty public class with no fields, constructors or methods.
 */
package com.brivenex.postermaker.cardmaker.art;

public class DataBindingTriggerClass {
}
