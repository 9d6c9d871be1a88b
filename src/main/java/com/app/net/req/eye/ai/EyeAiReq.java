/*
 * Declares an empty BaseReq subclass that adds no fields of its own.
 */
package com.app.net.req.eye.ai;

import com.app.net.req.BaseReq;

public class EyeAiReq extends BaseReq {
}
