/*
 * Holds one transition label: the input symbol read, the stack symbol popped and the one pushed,
 * any of them null. State.addTransition builds these, and State.transitions compares c and pop
 * with Objects.equals, so null matches only null.
 */
package pda.automata.lib;

import pda.automata.IEdge;

public class Edge implements IEdge {
	
	protected Character c;
	protected Character pop;
	protected Character push;
	
	public Edge(Character c, Character pop, Character push) {
		
		this.c = c;
		this.pop = pop;
		this.push = push;
		
	}

	@Override
	public Character getC() {
		
		return this.c;
		
	}

	@Override
	public void setC(Character c) {
		
		this.c = c;
		
	}

	@Override
	public Character getPop() {
		
		return this.pop;
		
	}

	@Override
	public void setPop(Character pop) {
		
		this.pop = pop;
		
	}

	@Override
	public Character getPush() {
		
		return this.push;
		
	}

	@Override
	public void setPush(Character push) {
		
		this.push = push;
		
	}

}
