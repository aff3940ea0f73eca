/*
 * Holds one private method, done, with an empty body.
 */
package com.quametia.sync.utils.event;

public class dummt {

    private void done(){
    }

}
