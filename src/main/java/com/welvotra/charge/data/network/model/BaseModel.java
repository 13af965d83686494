/*
 * Generic reply envelope: ret and msg hold the status fields, and data holds the typed payload
 * read through getdata; getLastItem and getFirstItem always return null here.
 */
package com.welvotra.charge.data.network.model;

import java.io.Serializable;

public class BaseModel<T> implements Serializable{

     	private static final long serialVersionUID = 1L;

            public String msg;

        public int ret;

        public T getdata() {
                return data;
            }

        public ShowItemIfo getLastItem() {
                return null;
            }

        public ShowItemIfo getFirstItem() {
                return null;
            }

    T data;
}
