/*
 * Holds no fields, so receivers can tell instances apart only by type.
 */
package com.example.gstoken.event;

public class VResume {

    public VResume() {
    }

}
