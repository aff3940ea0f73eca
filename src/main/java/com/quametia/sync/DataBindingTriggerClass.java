/*
 * Empty public class with no members, placed in the application package.
 */
package com.quametia.sync;

public class DataBindingTriggerClass {
}
