/*
 * Pairs an edge label with its target state. No equals or hashCode is defined here, so State's
 * HashSet keeps two transitions with the same label and target as separate entries.
 */
package pda.automata.lib;

import pda.automata.IEdge;
import pda.automata.IState;
import pda.automata.ITransition;

public class Transition implements ITransition {
	
	protected IEdge edge;
	protected IState state;
	
	public Transition(IEdge edge, IState state) {
		
		this.edge = edge;
		this.state = state;
		
	}

	@Override
	public IEdge getEdge() {
		
		return this.edge;
		
	}

	@Override
	public IState getState() {
		
		return this.state;
		
	}

	@Override
	public void setEdge(IEdge e) {
		
		this.edge = e;
		
	}

	@Override
	public void setState(IState state) {
		
		this.state = state;
		
	}

}
