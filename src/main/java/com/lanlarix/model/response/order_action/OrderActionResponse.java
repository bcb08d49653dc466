package com.lanlarix.model.response.order_action;

import com.lanlarix.model.response.BaseResponseModel;

/**
 * Answer to adding or deleting an order item; it maps no field beyond status and msg.
 */
public class OrderActionResponse extends BaseResponseModel {
}
