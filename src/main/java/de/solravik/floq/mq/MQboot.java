/*
 * Final subclass of NCmqBoot that adds no members.
 */
package de.solravik.floq.mq;

import de.garrotec.NCmqBoot;

public
final class MQboot extends NCmqBoot {
}
