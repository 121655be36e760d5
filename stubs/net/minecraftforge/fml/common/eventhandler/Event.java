// Stand-in for Forge's event, not Forge's code.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
