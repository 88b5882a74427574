/*
 * Mutable event carrying one public isClose flag, false unless set.
 */
package com.example.gstoken.event;

public class OpenDrawerEvent {
    public boolean isClose = false;
}
