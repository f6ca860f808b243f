/*
 * Its single constant is logged by DiscreteAction under its constant name.
 */
package com.netflix.cl.model;

/**
 * Commands of user actions; written by name.
 */
public enum CommandValue {
    SelectCommand
}
