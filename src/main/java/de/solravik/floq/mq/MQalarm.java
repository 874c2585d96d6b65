/*
 * Final subclass of NCmqAlarm that adds no members.
 */
package de.solravik.floq.mq;

import de.garrotec.NCmqAlarm;

public
final class MQalarm extends NCmqAlarm {
}
