// Stand-in.
package net.neoforged.neoforge.common.world.chunk;

import java.util.*;
import net.neoforged.bus.api.*;

public class RegisterTicketControllersEvent extends Event {
	public static final List<TicketController> CONTROLLERS = new ArrayList<>();
	public void register(TicketController controller) { CONTROLLERS.add(controller); }
}
