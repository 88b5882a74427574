/*
 * Event object carrying one public int id, set by its constructor.
 */
package com.example.gstoken.event;

public class VPageResume {
    public int id;

    public VPageResume(int id) {
        this.id = id;
    }
}
