package com.velvevia.agent;

/**
 * Empty marker class used by data binding code generation.
 */
@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
