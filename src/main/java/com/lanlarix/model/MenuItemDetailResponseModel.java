package com.lanlarix.model;

import com.lanlarix.model.response.BaseResponseModel;

/**
 * Answer of the item detail call; it maps no field beyond status and msg.
 */
public class MenuItemDetailResponseModel extends BaseResponseModel {
}
