package com.lanlarix.model;

import java.io.Serializable;

/**
 * A safety measure of the home feed's "safety_measure", handed on to the safety measures screen.
 * No field of it is read.
 */
public class SafetyMeasuresModel implements Serializable {
}
