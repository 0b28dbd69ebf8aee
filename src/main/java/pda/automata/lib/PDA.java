package pda.automata.lib;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

import pda.automata.IEdge;
import pda.automata.IPDA;
import pda.automata.IState;
import pda.automata.ITransition;

public class PDA implements IPDA {
	
	protected IState q;
	/**
	 * Starts with '#' as a bottom marker, so peek on a fresh stack never fails.
	 */
	protected final Stack<Character> pilha;
	protected boolean log;
	/**
	 * Configurations (state, position, stack) that the current run has reached, and the stack
	 * height past which it need not go.
	 */
	protected Set<List<Object>> vistos;
	protected int altura;
	
	public PDA(IState q) throws Exception {
		
		this.pilha = new Stack<Character>();
		this.log = false;
		this.q = q;
		this.pilha.add('#');
		this.vistos = new HashSet<List<Object>>();
		this.altura = Integer.MAX_VALUE;
		
	}

	@Override
	public boolean run(String w) {
		
		// This recursion clones the stack before every change, so this stack stays unchanged
		// between runs.
		this.vistos.clear();
		this.altura = this.altura(q, w);
		return run(q, w, 0, this.pilha);
		
	}
	
	public boolean run(IState q, String w, int i, Stack<Character> pilha) {
		
		Set<ITransition> lista = new HashSet<ITransition>();
		
		// Acceptance is by final state, and only once every input symbol is consumed.
		if (i == w.length() && q.isFinal()) {
			
			if (this.log)
				System.out.print(q.getName() + "[" + i + "]: " + this.getPilha(pilha));
			
			draw(w, i, lista);
			
			return true;
			
		}
		
		// A repeated configuration, or a higher stack than a shortest accepting run holds, adds
		// nothing.
		if (pilha.size() > this.altura || !this.vistos.add(List.of(q, i, pilha.toString())))
			return false;
		
		Character topo = pilha.empty() ? null : pilha.peek();
		
		if (i < w.length()) {
			
			// Gathers every mix of input symbol or epsilon with stack top or any top. merge drops
			// duplicates.
			lista = merge(lista, q.transitions(w.charAt(i), topo));
			lista = merge(lista, q.transitions(w.charAt(i), null));
			lista = merge(lista, q.transitions(null, topo));
			lista = merge(lista, q.transitions(null, null));
			
			if (this.log)
				System.out.print(q.getName() + "[" + i + "]: " + this.getPilha(pilha));
			
			draw(w, i, lista);
			
		}
		
		// At end of input, only epsilon-input transitions can still fire.
		if (i == w.length()) {
			
			lista = merge(lista, q.transitions(null, null));
			lista = merge(lista, q.transitions(null, topo));
			
			if (this.log)
				System.out.print(q.getName() + "[" + i + "]: " + this.getPilha(pilha));
			
			draw(w, i, lista);
			
		}
		
		if (lista.size() == 0) {
			
			return this.finish(w, i, lista);
			
		}
		
		// try each transition on its own copy of the stack until one accepts
		for (ITransition v : lista) {
			
			IEdge edge = v.getEdge();
			
			// Each branch gets its own copy, so pops and pushes never leak between sibling
			// branches.
			Stack<Character> p = (Stack<Character>) pilha.clone();
			
			// Pops only when the top equals the edge's pop symbol.
			if (edge.getPop() != null && !p.empty() && edge.getPop().equals(p.peek()))
				p.pop();
			
			if (edge.getPush() != null)
				p.push(edge.getPush());
			
			int k = i;
			
			// An epsilon edge leaves the input position where it is.
			if (edge.getC() != null)
				k++;
			
			if (run(v.getState(), w, k, p))
				return true;
			
		}
		
		return false;
		
	}
	
	private boolean finish(String w, int i, Set<ITransition> lista) {
		
		if (this.valid(lista))
			return true;
		else
			return false;
		
	}
	
	private boolean valid(Set<ITransition> lista) {
		
		if (lista == null || lista.size() == 0)
			return false;
		
		for (ITransition t : lista) {
			
			if (t.getState().isFinal())
				return true;
			
		}
		
		return false;
		
	}
	
	/**
	 * Bounds the stack height of a shortest accepting run on w: no two of its stack levels are
	 * pushed and popped in the same states at the same input positions, so it holds at most
	 * (2|w| + 2) |Q| |G| (|Q| + 1) levels, Q and G being the states and stack symbols that the
	 * symbols of w reach.
	 */
	private int altura(IState q0, String w) {
		
		List<IState> estados = new ArrayList<IState>(List.of(q0));
		List<Character> simbolos = new ArrayList<Character>(List.of('#'));
		int n = 0;
		
		while (n < estados.size() + simbolos.size()) {
			
			n = estados.size() + simbolos.size();
			
			for (int e = 0; e < estados.size(); e++)
				for (int c = -1; c < w.length(); c++)
					for (int s = -1; s < simbolos.size(); s++)
						for (ITransition t : estados.get(e).transitions(c < 0 ? null : w.charAt(c), s < 0 ? null : simbolos.get(s))) {
							
							if (!estados.contains(t.getState()))
								estados.add(t.getState());
							
							if (t.getEdge().getPush() != null && !simbolos.contains(t.getEdge().getPush()))
								simbolos.add(t.getEdge().getPush());
							
						}
			
		}
		
		return (int) Math.min(Integer.MAX_VALUE, (2L * w.length() + 2) * estados.size() * simbolos.size() * (estados.size() + 1));
		
	}
	
	/**
	 * Prints the consumed prefix, the candidate states in brackets, then the rest. For example,
	 * "ab[q1 q2]c".
	 */
	private void draw(String w, int i, Set<ITransition> lista) {
		
		if (this.log) {
			
			System.out.print(w.substring(0, i).concat("["));
			
			int c = 0;
			
			for(ITransition s : lista) {
				
				System.out.format("%s%s",s.getState().getName(),++c == lista.size() ? "" : " ");
				
			}
			
			System.out.println("]".concat(w.substring(i)));
			
		}
		
	}
	
	private String getPilha(Stack<Character> p) {
		
		StringBuffer sb = new StringBuffer();
		sb.append("[");
		
		for (Character c : p) {
			
			sb.append(c);
			
		}
		sb.append("]");
		
		return sb.toString().concat(" ");
		
	}

	/**
	 * Returns a new set and leaves both arguments unchanged.
	 */
	public Set<ITransition> merge(Set<ITransition> a, Set<ITransition> b) {
		
		Set<ITransition> r = new HashSet<ITransition>();
		
		for (ITransition e : a) {
			
			if (!r.contains(e))
				r.add(e);
			
		}
		for (ITransition e : b) {
			
			if (!r.contains(e))
				r.add(e);
			
		}
		
		return r;
		
	}	
		
	@Override
	public void makeLog() {
		
		this.log = true;
		
	}

}
