package com.lanlarix.model.response.tracking;

import com.lanlarix.model.response.BaseResponseModel;

/**
 * Answer of the rider tracking call; it maps no field beyond status and msg.
 */
public class RiderTrackingResponse extends BaseResponseModel {
}
