import pda.automata.lib.PDA;
import pda.automata.lib.State;

/**
 * Accepts a^n b^n (n >= 0): pushes an 'A' for each a, pops one for each b, then tests the '#'
 * bottom marker.
 */
public class AnBn {
	
	public static void main(String[] args) throws Exception {
		
		State q0 = new State("q0"), q1 = new State("q1"), q2 = new State("q2");
		q2.setFinal();
		// q2 is reached only with '#' on top, after every A is popped.
		q0.addTransition(q0, 'a', null, 'A').addTransition(q1, 'b', 'A', null).addTransition(q2, null, '#', '#');
		q1.addTransition(q1, 'b', 'A', null).addTransition(q2, null, '#', '#');
		
		PDA pda = new PDA(q0);
		int i = 0;
		
		// --log counts only as the first argument; i skips it as input.
		if (args.length > 0 && args[0].equals("--log")) {
			
			pda.makeLog();
			i++;
			
		}
		
		for (; i < args.length; i++)
			System.out.println(args[i] + ": " + (pda.run(args[i]) ? "accepted" : "rejected"));
		
	}

}
