/*
 * Runs the product registration form. It adds behaviour to the widgets inherited from
 * CadastroProdutos, looks products up through ProdutoDao by id, barcode or name, fills the form
 * and the table from the result, and on save either inserts or updates. The fields produto,
 * produtos and encontrou hold the state shared by every listener: each lookup replaces produto,
 * and encontrou decides whether saving calls alterar or cadastrar. Both constructors attach the
 * listeners first, then load or clear the data, and call criarJanela last.
 */
package views;

import beans.Produto;

import dao.ProdutoDao;

import formatacao.CampoMoeda;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.ShellAdapter;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.widgets.TableItem;

import saida.Saida;

import uteis.CampoMonetario;
import uteis.Confirmacao;
import uteis.Formatar;
import uteis.Interface;
import uteis.Tecla;

public class CadastroProdutosAction extends CadastroProdutos { 
	
	private String filtro = "N"; // N pesquisa por nome do Produto 
	/**
	 * Rows currently shown in tableProduto. Most loaders reset it to the single product on screen.
	 */
	private List<Produto> produtos = new ArrayList<Produto>();
	/**
	 * Product being edited. Each lookup replaces it, and geraBean copies the form into it before a
	 * save.
	 */
	private Produto produto = new Produto();
	/**
	 * Price last converted by geraBean. verificaCampos checks it against -1.
	 */
	private double preco = 0 ; 
	/**
	 * True for a scale product. Set by the two radio buttons and by the barcode prefix handling in
	 * pesquisaProdutoBarcode.
	 */
	private boolean balanca = false ; 
	/**
	 * Single dd/MM/yyyy format used to parse and show every date field and both date columns of
	 * the table.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy"); 
	private Formatar formatar = new Formatar();
	boolean encontrou = false; // define se o Produto existe ou não na tabela
	
 	/**
 	 * Opens the form on an existing product. Only p's id is used: pesquisaId reloads the product
 	 * from the DAO, so the form shows stored values rather than p's own.
 	 */
 	public CadastroProdutosAction (Produto p){
		eventoBotao();
		produto = p;
		filtro = "ID";
		pesquisaId();
		criarJanela();
	}
	
	/**
	 * Opens an empty form for a new product.
	 */
	public CadastroProdutosAction (){	
		eventoBotao();
		limpaCampos();	
		criarJanela();
	}
	
	/**
	 * Attaches every listener. All form behaviour starts from these handlers.
	 */
	private void eventoBotao() {	
		
		btnRadioButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				if (btnRadioButton.getSelection() ) {
					balanca = true; 
					System.out.println("Produto da balanca "+balanca);
				}
			}
		});
		
		btnRadioComum.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				if (btnRadioComum.getSelection() ) {
					balanca = false; 
					System.out.println("Produto da comum "+balanca);
				}				
			}
		});

		// Each time the window becomes active, focus returns to the barcode field so scanner input
		// lands there.
		shell.addShellListener(new ShellAdapter() {
			@Override
			public void shellActivated(ShellEvent evento) {
				textBarcode.setFocus();
			}
		});
		
		textId.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				// Only an id of digits is looked up; an unknown id gives a Produto with id -1.
				if(new Tecla().Enter(evento) && textId.getText().matches("[0-9]+")){
					
					produto = new ProdutoDao().getProdutoId(Integer.valueOf(textId.getText()));	
					
					if(produto.getId() > -1){
						carregaDados();
						encontrou = true;
					}else{
						encontrou = false;
					}			
				}
			}
		});

		textBarcode.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent evento) {
				if(new Tecla().Enter(evento)){
				pesquisaProdutoBarcode(textBarcode.getText());
				}
			}
		});
				
		// An empty date field is filled with today's date when it gains focus. The text is
		// selected so typing replaces it.
		textFabricacao.addFocusListener(new FocusAdapter(){
			@Override
			public void focusGained(FocusEvent evento){
				if(textFabricacao.getText().isEmpty()){
					textFabricacao.setText(formatar.dataAtualddMMyyyPadrao());
					textFabricacao.selectAll();				
				}
			}
		});
		
		textValidade.addFocusListener(new FocusAdapter(){
			@Override
			public void focusGained(FocusEvent evento){
				if(textValidade.getText().isEmpty()){
					textValidade.setText(formatar.dataAtualddMMyyyPadrao());
					textValidade.selectAll();
				}
			
			}
		});

		// Leaving the price field normalises the value and writes it with the decimal comma, as a
		// loaded price is shown, since dots are read as thousands separators; any failure resets it
		// to "0" and returns focus.
		textPreco.addFocusListener(new FocusAdapter(){
			@Override
			public void focusLost(FocusEvent evento){
				try {
					textPreco.setText(String.valueOf(CampoMonetario.converteTextMonetario(textPreco.getText())).replace(".", ",")); 
				} catch (Exception e) {
					exibirMensagem("Valor "+textPreco.getText()+ " inválido!");
					textPreco.setText("0");
					textPreco.setFocus();
				}
			}
		});
		
		// Every change to the name text queries the DAO and redraws the table. An empty result
		// leaves the previous rows in place. SWT also fires this when the code sets the combo
		// text, for example in carregaDados.
		comboNome.addModifyListener(new ModifyListener(){
			@Override
			public void modifyText(ModifyEvent evento){
				produtos =	 new ProdutoDao().getProdutos(comboNome.getText());
				
				if(!produtos.isEmpty()){
					carregaTabela(produtos);
				}				
			}
		});
		
		btnSalvar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				// Nothing is saved unless every field passes verificaCampos.
				if(verificaCampos()){
					salvar();
				}
			}
			
			// Branches on encontrou: a product loaded by a lookup is updated, anything else is
			// inserted.
			private void salvar(){	
				
				if(encontrou){
					altera();
				}
				
				
				if(!encontrou){
					cadastra();
				}
				
			}

			// The name is checked after geraBean has upper-cased it, so "arroz" and "ARROZ" count
			// as the same product. After inserting, the product is re-read by name so the table
			// shows the id the database assigned.
			private void cadastra(){
				
					geraBean();							
					
					if(!new ProdutoDao().getProdutoNomeExiste(produto.getNome())){
						new ProdutoDao().cadastrar(produto);
						exibirMensagem("Cadastrado com sucesso!");							
						produto = new ProdutoDao().getProdutoNome(produto.getNome());
						produtos.clear();
						produtos.add(produto);						
						carregaTabela(produtos);
																		
					}else{
						exibirMensagem("Produto com nome "+produto.getNome()+" Já existe!");
					}
					
			}
			// Updates by the id the bean already holds, then re-reads that id so the table shows
			// what was stored.
			private void altera(){

					geraBean();														
					new ProdutoDao().alterar(produto);
					exibirMensagem("Alterado com sucesso!");							
					produto = new ProdutoDao().getProdutoId(produto.getId());
					produtos.clear();
					produtos.add(produto);						
					carregaTabela(produtos);					
										
			}			
			
		});
		
		btnLimpar.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {
				limpaCampos();
			}
		});

		btnSair.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {				
				shell.dispose();
			}
		});

		tableProduto.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent evento) {		
				selecionaProdutoTable();
			}		
		});
	
	}

	
	
	/**
	 * Puts the form back to its defaults: price "0", unit "UN", stock "1" and today's dates. It
	 * sets encontrou to false and the button text to "Salvar", so the next save inserts.
	 */
	private void limpaCampos(){
		
		comboNome.setText("");
		textId.setText("");
		textBarcode.setText("");
		textPreco.setText("0");
		comboUnidade.setText("UN");
		textEstoque.setText("1");	
		textFabricacao.setText(formatar.dataAtualddMMyyyPadrao());
		textValidade.setText(formatar.dataAtualddMMyyyPadrao());
		tableProduto.removeAll();
		produto = new Produto();
		produtos.clear();
		comboNome.setFocus();		
		lblCliSelection.setText("");
		btnSalvar.setText("Salvar");
		encontrou = false; 
	}

	/**
	 * Reloads produto by its current id and shows it in both the table and the fields.
	 */
	private void pesquisaId(){
		produto = new ProdutoDao().getProdutoId(produto.getId());
		produtos.add(produto);
		carregaTabela(produtos); 
		carregaDados();
	}
	
	
	/**
	 * Dispatches on filtro, which is "ID" or "N". Any other value only writes a notice into the
	 * name combo.
	 */
	private void pesquisa(){
		
		switch(filtro){
			
		case "ID":
			pesquisaId();
			break; 
			
		case "N":
			pesquisaNome();
			break;
			
			default:
				comboNome.setText("Faltou definir a pesquisa");				
		}		
	}
	
	/**
	 * Searches with the fixed text "a" and loads the result into the table. The form fields are
	 * then filled from the current produto.
	 */
	private void pesquisaNome(){
		comboNome.setText("a");
		produtos = new ProdutoDao().getProdutos(comboNome.getText());
		carregaTabela(produtos);
		carregaDados();
	}
	
	/**
	 * Column order is id, barcode, name, price, unit, manufacture date, expiry date, stock. The
	 * price is written with String.valueOf, so it keeps a dot here while the form field uses a
	 * comma.
	 */
	public void carregaTabela(List<Produto> produtos) {     
        tableProduto.removeAll();   
		for (Produto produto : produtos) {
			TableItem it = new TableItem(tableProduto, SWT.NONE);
			it.setText(0,String.valueOf(produto.getId()));
			it.setText(1, produto.getBarcode());
			it.setText(2, produto.getNome());
			it.setText(3,String.valueOf(produto.getPreco()));
			it.setText(4, produto.getUnidade());
			it.setText(5, sdf.format(produto.getDataFabricacao()));
			it.setText(6, sdf.format(produto.getDataValidade()));
			it.setText(7, String.valueOf(produto.getEstoque()));
		}	
	}

	/**
	 * The row is not read from the TableItem. The selection index and the current name text go to
	 * getIndex, which returns the product. A -1 index, meaning nothing is selected, is ignored.
	 */
	private void selecionaProdutoTable(){
		int indice = tableProduto.getSelectionIndex();
		if(indice > -1){
		produto = new Produto();		
		produto = new ProdutoDao().getIndex(indice,comboNome.getText());
		carregaDados();
		}
	}
	
	/**
	 * Copies the form into produto. For a new product a fresh bean is started, so no id or value
	 * from an earlier lookup goes into the insert.
	 */
	private void geraBean(){
		
		if(!encontrou && verificaCampos()){
			produto = new Produto();
		}
		 
		// An emptied price field is treated as zero before conversion.
		if(textPreco.getText().isEmpty()){
			textPreco.setText(String.valueOf(0));			
		}		
		
		preco =  CampoMoeda.retornaValorBean(textPreco.getText());
		System.out.println("Preço: "+preco);
				
		produto.setNome(comboNome.getText().toUpperCase());
		produto.setUnidade(comboUnidade.getText().toUpperCase());
		
		// verificaCampos has already refused a date that does not parse.
		try {
			produto.setDataFabricacao(sdf.parse(textFabricacao.getText()));
			produto.setDataValidade(sdf.parse(textValidade.getText()));
		} catch (ParseException e) {
			e.printStackTrace();
		} 
		
		// The stock field must hold a whole number here, because Integer.valueOf throws
		// NumberFormatException on anything else.
		produto.setEstoque(Integer.valueOf(textEstoque.getText()));		
		produto.setPreco(preco);
		produto.setBarcode(textBarcode.getText());		
	}

	public static void main(String[] args) {	
		new CadastroProdutosAction();
	}
	
	/**
	 * Every check runs without an early return, so each blank field prints its own message. A
	 * single dialog reports either date failing to parse with sdf.
	 */
	private boolean verificaCampos(){
		boolean ok = true;		
		
		if(comboNome.getText().trim().length() == 0){
			System.out.println("Preencha o campo nome!");			
			ok = false;
		}
		if(textPreco.getText().trim().length() == 0){
			ok = false;
			System.out.println("Preencha o campo Preço!");			
		}
		if(textEstoque.getText().trim().length() == 0){
			ok = false;
			System.out.println("Preencha o campo Estoque!");			
		}
		if(textFabricacao.getText().trim().length() == 0){
			System.out.println("Preencha o campo fabricação!");
			ok = false;
		}
		if(textValidade.getText().trim().length() == 0){
			ok = false;
			System.out.println("Preencha o campo validade!");			
		}
		if(!(preco > -1)){
			ok = false;
			System.out.println("O Preço não pode ser 0 !");
		}
		try {
			sdf.parse(textFabricacao.getText());
			sdf.parse(textValidade.getText());
		} catch (ParseException e) {
			ok = false;
			exibirMensagem("Data inválida! Use dd/MM/yyyy.");
		}
			
		return ok;
	}
	
	/**
	 * Shows produto in the form and leaves the table list holding just that product. The price is
	 * written with a decimal comma. Setting encontrou and labelling the button "Alterar" makes the
	 * next save an update.
	 */
	private void carregaDados(){		
		produtos.clear();
		produtos.add(produto);
		
		textId.setText(String.valueOf(produto.getId()));
		textBarcode.setText(produto.getBarcode());
		textEstoque.setText(String.valueOf(produto.getEstoque()));
		textFabricacao.setText(sdf.format(produto.getDataFabricacao()));
		textValidade.setText(sdf.format(produto.getDataValidade()));
		comboNome.setText(produto.getNome());
		comboUnidade.setText(produto.getUnidade());
		textPreco.setText(String.valueOf(produto.getPreco()).replace(".", ","));
		
		lblCliSelection.setText(produto.getNome()); 
		
		encontrou = true;
		btnSalvar.setText("Alterar");
	}
	
	/**
	 * Called after the listeners and data are in place, in both constructors.
	 */
	public void criarJanela(){
		Interface.centralizarJanelaModal(shell);
		Interface.manterJanelaShell(shell);	
	}
	
	/**
	 * Picks the lookup by the scanned prefix. Codes starting "789" are looked up whole. Codes
	 * starting "200" are scale codes, and characters 1 to 6 are the product code, so
	 * "2001234567890" becomes "001234". Any other entry is searched only when the field holds
	 * exactly six characters; other lengths do nothing.
	 */
	private void pesquisaProdutoBarcode(String barcode) {
		if (!barcode.isEmpty() ) {
			produto = new Produto();
			String idProduto = "";

			if (barcode.startsWith("789")) {
				produto = new ProdutoDao().getProdutoBarcode(barcode);
				balanca = false;
				idProduto = barcode; 	
				
				Produto p = new ProdutoDao().getProdutoBarcode(idProduto);
								
				// A null barcode on the returned product means no match. The code is put back into
				// the field after limpaCampos so the user can register it under that barcode.
				if (p.getBarcode() == null) {
					
					encontrou = false;
					limpaCampos();
					exibirMensagem("Produto [" + idProduto + "] não encontrado ");
					textBarcode.setText(idProduto);
					textBarcode.selectAll();
					textBarcode.setFocus();										
					
					// If the user confirms, focus moves to the name so the new product can be
					// typed in. Otherwise the form is cleared again.
					boolean confirm = Confirmacao.getConfirmacao(shell, "Deseja cadastrar o produto?");
					if (confirm){
						comboNome.setFocus();
					}		
					else{
							limpaCampos();
							textBarcode.setFocus();
					}
				} else {
					encontrou = true;
					System.out.println("Encontrei o produto "+p.getNome());
					carregaDadosProduto();
				}
				
			} else if (barcode.startsWith("200")) {
				produto = new ProdutoDao().getProdutoBarcode(barcode.substring(1, 7));
				textBarcode.setText(barcode.substring(1, 7));
				textBarcode.selectAll();
				textBarcode.setFocus();
				
				// A scale code marks the product as sold by weight, whether or not it is found.
				balanca = true;
				idProduto = barcode.substring(1, 7);
				
				Produto p = new ProdutoDao().getProdutoBarcode(idProduto);
				
				if (p.getBarcode() == null) {
					exibirMensagem("Produto [" + idProduto + "] não encontrado ");
					limpaCampos();
					encontrou = false;
				} else {			
					encontrou = true;
					System.out.println("Encontrei o produto "+p.getNome());
					carregaDadosProduto();
				}
			
			} else 
				if(textBarcode.getText().length() == 6){ // Pesquisa normal em produtos com codigos de barras de 6 digitos.
					produto = new ProdutoDao().getProdutoBarcode(textBarcode.getText());		
					
					if (produto.getBarcode() == null) {					
						exibirMensagem("Produto ["+barcode+"] não encontrado ");					
						limpaCampos();
						encontrou = false;
					} else {
						encontrou = true;
						System.out.println("Encontrei o produto "+produto.getNome());
						carregaDadosProduto();				
				
					}
				}
		}else{
			exibirMensagem("Insira um id [numerico válido] para o produto!");
		}
	}
	
	/**
	 * Fills the form from the product found by its barcode, its stored dates included.
	 */
	private void carregaDadosProduto(){
		if(produto.getId() > -1)
		textId.setText(String.valueOf(produto.getId()));
		
		if(produto.getNome().toString().length() > -1){
		comboNome.setText(produto.getNome());
		lblCliSelection.setText(produto.getNome());
		}
		
		if(produto.getUnidade().toString().length() > -1)
		comboUnidade.setText(produto.getUnidade());
		
		if(produto.getBarcode().toString().length() > -1)
		textBarcode.setText(produto.getBarcode());
		
		// Unlike carregaDados, this leaves encontrou and the button text unchanged; callers set
		// encontrou themselves.
		textEstoque.setText(String.valueOf(produto.getEstoque()));
		textFabricacao.setText(sdf.format(produto.getDataFabricacao()));
		textValidade.setText(sdf.format(produto.getDataValidade()));
		textPreco.setText(String.valueOf(produto.getPreco()).replace(".", ","));
		
		produtos.clear();
		produtos.add(produto);
		
		// The barcode is selected and focused so the next scan replaces it.
		textBarcode.selectAll();
		textBarcode.setFocus();
		
		carregaTabela(produtos);
	}
	
	/**
	 * Shows the message in a dialog owned by this form's shell.
	 */
	private void exibirMensagem(String mensagem) {
		Saida.exibirMensagem(shell, mensagem);
	}

}
