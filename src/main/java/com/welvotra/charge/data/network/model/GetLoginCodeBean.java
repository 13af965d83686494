/*
 * Adds no fields to BaseData and only gives this reply its own type.
 */
package com.welvotra.charge.data.network.model;

public class GetLoginCodeBean extends BaseData{
}
