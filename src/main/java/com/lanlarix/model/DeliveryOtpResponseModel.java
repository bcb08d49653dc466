package com.lanlarix.model;

import com.lanlarix.model.response.BaseResponseModel;

/**
 * Answer of the delivery OTP call; it maps no field beyond status and msg.
 */
public class DeliveryOtpResponseModel extends BaseResponseModel {
}
