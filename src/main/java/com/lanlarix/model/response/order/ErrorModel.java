package com.lanlarix.model.response.order;

import java.io.Serializable;

/**
 * The "error" of an order view answer. No field of it is read.
 */
public class ErrorModel implements Serializable {
}
