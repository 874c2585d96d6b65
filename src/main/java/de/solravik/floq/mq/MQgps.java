/*
 * Non-final subclass of NCmqGPSBroadcast that adds no members.
 */
package de.solravik.floq.mq;

import de.garrotec.sys.NCmqGPSBroadcast;

public class MQgps extends NCmqGPSBroadcast {
}
