package com.lanlarix.model.response.rating;

import com.lanlarix.model.response.BaseResponseModel;

/**
 * Answer of the order rating call, also the home feed's "rating_pending"; it maps no field beyond
 * status and msg.
 */
public class RatingResponse extends BaseResponseModel {
}
