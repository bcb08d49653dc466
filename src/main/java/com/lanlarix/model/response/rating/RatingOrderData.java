package com.lanlarix.model.response.rating;

import java.io.Serializable;

/**
 * The order handed to the rating screen as its "rating_model" extra. No field of it is read.
 */
public class RatingOrderData implements Serializable {
}
