/*
 * Builds small PDAs by hand and checks acceptance, nondeterministic middle guessing, runs that
 * empty the stack or meet input-free self-loops, exact lookup in State.transitions, and the logged
 * trace. The stack starts with '#', as the trace shows.
 */
package pda.automata.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Set;

import org.junit.Test;

import pda.automata.ITransition;

public class PDATest {
	
	@Test
	public void anBnOnOnePDA() throws Exception {
		
		State q0 = new State("q0"), q1 = new State("q1"), q2 = new State("q2");
		q2.setFinal();
		// q0 pushes an A per a without popping; the first b moves to q1, and the input-free '#'
		// edge lets the empty string reach q2.
		q0.addTransition(q0, 'a', null, 'A').addTransition(q1, 'b', 'A', null).addTransition(q2, null, '#', '#');
		q1.addTransition(q1, 'b', 'A', null).addTransition(q2, null, '#', '#');
		PDA pda = new PDA(q0);
		
		// "aab" ends with one A still above '#', so the '#' edge cannot fire.
		assertFalse(pda.run("aab"));
		assertTrue(pda.run(""));
		assertTrue(pda.run("ab"));
		assertFalse(pda.run("ba"));
		assertTrue(pda.run("aabb"));
		assertFalse(pda.run("abc"));
		
	}
	
	@Test
	public void evenPalindromesKeepBranchesApart() throws Exception {
		
		State q0 = new State("q0"), q1 = new State("q1"), q2 = new State("q2");
		q2.setFinal();
		// The edge reading nothing and touching no stack guesses the middle.
		q0.addTransition(q0, 'a', null, 'a').addTransition(q0, 'b', null, 'b').addTransition(q1, null, null, null);
		q1.addTransition(q1, 'a', 'a', null).addTransition(q1, 'b', 'b', null).addTransition(q2, null, '#', '#');
		PDA pda = new PDA(q0);
		
		assertTrue(pda.run("abba"));
		// Splitting after "ab" leaves b on top while a comes next, and no other split matches.
		assertFalse(pda.run("abab"));
		
	}
	
	@Test
	public void runEndsOnAnEmptyStackAndOnEpsilonLoops() throws Exception {
		
		State q0 = new State("q0"), q1 = new State("q1"), q2 = new State("q2");
		q2.setFinal();
		q0.addTransition(q0, null, null, 'X').addTransition(q0, null, null, null).addTransition(q1, null, null, null);
		q1.addTransition(q1, 'b', 'X', null).addTransition(q1, 'a', '#', null).addTransition(q2, null, '#', '#');
		PDA pda = new PDA(q0);
		
		// Only when q0 pushes X twice before moving can each b pop one X, then '#' leads to q2.
		assertTrue(pda.run("bb"));
		assertFalse(pda.run("ba"));
		// The first a pops '#', leaving an empty stack for the second a.
		assertFalse(pda.run("aa"));
		
	}
	
	@Test
	public void transitionsMatchNullOnlyToNull() {
		
		State q = new State("q");
		assertFalse(q.isFinal());
		q.addTransition(q, 'a', '#', null).addTransition(q, 'a', null, null).addTransition(q, null, null, null);
		
		// Edges differing only in pop are told apart; a null pop is no wildcard.
		for (Character pop : new Character[] { '#', null }) {
			
			Set<ITransition> s = q.transitions('a', pop);
			assertEquals(1, s.size());
			assertEquals(pop, s.iterator().next().getEdge().getPop());
			
		}
		Set<ITransition> s = q.transitions(null, null);
		assertEquals(1, s.size());
		assertEquals(null, s.iterator().next().getEdge().getC());
		assertEquals(0, q.transitions(null, '#').size());
		
	}
	
	@Test
	public void makeLogTracesEachStep() throws Exception {
		
		State q0 = new State("q0"), q1 = new State("q1"), q2 = new State("q2");
		q2.setFinal();
		q0.addTransition(q1, 'a', null, 'A');
		q1.addTransition(q2, 'b', 'A', null);
		PDA pda = new PDA(q0);
		pda.makeLog();
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream old = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			
			assertTrue(pda.run("ab"));
			
		} finally {
			
			System.setOut(old);
			
		}
		String n = System.lineSeparator();
		// Each line shows state, input position, stack bottom first, then the input with the next
		// state's name bracketed at the read point, empty when no move follows.
		assertEquals("q0[0]: [#] [q1]ab" + n + "q1[1]: [#A] a[q2]b" + n + "q2[2]: [#] ab[]" + n, out.toString());
		
	}

}
