package pda.automata.lib;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import pda.automata.IEdge;
import pda.automata.IState;
import pda.automata.ITransition;

public class State implements IState {
	
	protected final String name;
	protected boolean isFinal;
	/**
	 * Transition keeps Object equality, so identical labels added twice stay as two entries;
	 * iteration order is unspecified.
	 */
	protected final Set<ITransition> transicoes;
	
	public State(String name) {
		
		this.name = name;
		this.isFinal = false;
		this.transicoes = new HashSet<ITransition>();
		
	}

	@Override
	public String getName() {
		
		return this.name;
		
	}

	@Override
	public void setFinal() {
		
		this.isFinal = true;
		
	}

	@Override
	public Boolean isFinal() {
		
		return this.isFinal;
		
	}

	/**
	 * Adds a transition to q1 labelled (C, pop, push) and returns this state, so calls chain.
	 */
	@Override
	public IState addTransition(IState q1, Character C, Character pop, Character push) {
		
		this.transicoes.add(new Transition(new Edge(C, pop, push), q1));
		
		return this;
		
	}

	/**
	 * Returns a new set of the transitions whose edge has exactly this c and this pop; null
	 * matches only null, since PDA merges the lookups with and without a symbol or top itself.
	 */
	@Override
	public Set<ITransition> transitions(Character c, Character pop) {
		
		// A fresh set each call, so callers may change it without touching this state.
		Set<ITransition> r = new HashSet<ITransition>();
		
		for (ITransition t : this.transicoes) {
			
			IEdge e = t.getEdge();
			
			// Objects.equals keeps null fields from throwing.
			if (Objects.equals(e.getC(), c) && Objects.equals(e.getPop(), pop))
				r.add(t);
			
		}
		
		return r;
		
	}

}
