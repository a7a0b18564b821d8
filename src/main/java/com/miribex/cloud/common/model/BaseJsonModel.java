/*
 * Base class of the JSON models.
 */
package com.miribex.cloud.common.model;

import java.io.Serializable;

public class BaseJsonModel implements Serializable {

    private static final long serialVersionUID = 1L;
}
