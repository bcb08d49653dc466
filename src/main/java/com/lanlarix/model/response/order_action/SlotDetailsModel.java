package com.lanlarix.model.response.order_action;

/**
 * A delivery slot of an upload answer. No field of it is read.
 */
public class SlotDetailsModel {
}
