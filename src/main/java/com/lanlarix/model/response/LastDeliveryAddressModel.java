package com.lanlarix.model.response;

import java.io.Serializable;

/**
 * The "lastDeliveryAddress" of a login answer. No field of it is read.
 */
public class LastDeliveryAddressModel implements Serializable {
}
